/*
 * Stand-in for the native game lib_mini_dash_ndk.so: it keeps the activity name that the engine
 * hands it and the coins that Tapjoy awards, and reports each through android.util.Log.
 */
#include <jni.h>
#include <stdio.h>

static char activity_name[256];
static long coin_total;

static void log_info(JNIEnv *env, const char *message)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "MiniDashNdk"),
			(*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_torvono_TorvoNoEngineActivity_ndkGameSetActivityName(JNIEnv *env, jobject thiz, jstring name)
{
	const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
	char message[300];
	snprintf(activity_name, sizeof activity_name, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, name, chars);
	snprintf(message, sizeof message, "activity name: %s", activity_name);
	log_info(env, message);
}

JNIEXPORT void JNICALL Java_com_torvono_Tapjoy_PluginTapjoy_ndkTapjoyAwardCurrencyToGame(JNIEnv *env, jclass clazz, jint amount)
{
	char message[100];
	coin_total += amount;
	snprintf(message, sizeof message, "awarded %d coins, total %ld", amount, coin_total);
	log_info(env, message);
}

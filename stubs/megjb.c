/* Stand-in for the game's native engine library megjb (Cocos2d-x): only the two JNI
 * functions PurchaseHelper declares. No game runs here. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

/* The game's pay data: item pid's pay code is the key and the id ("GD007");
 * odd items can be bought again ("Repeatable" is "1"). */
JNIEXPORT jstring JNICALL Java_com_evverix_airwar_PurchaseHelper_getPayDataStr(JNIEnv *env,
		jobject self, jint pid, jstring key)
{
	char data[64] = "";
	const char *k = (*env)->GetStringUTFChars(env, key, NULL);

	if (strcmp(k, "Repeatable") == 0)
		snprintf(data, sizeof data, "%d", pid % 2);
	else if (!strcmp(k, "GD") || !strcmp(k, "CU") || !strcmp(k, "CT") || !strcmp(k, "XiaoMi"))
		snprintf(data, sizeof data, "%s%03d", k, pid);
	(*env)->ReleaseStringUTFChars(env, key, k);
	return (*env)->NewStringUTF(env, data);
}

/* The game receives the result of a purchase: 1 paid, 0 not; logged through android.util.Log. */
JNIEXPORT void JNICALL Java_com_evverix_airwar_PurchaseHelper_billingCallBack(JNIEnv *env,
		jobject self, jint type)
{
	char msg[32];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i",
			"(Ljava/lang/String;Ljava/lang/String;)I");

	snprintf(msg, sizeof msg, "billingCallBack %d", type);
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "megjb"),
			(*env)->NewStringUTF(env, msg));
}

/*
 * Stand-in for the native part of the .NET for Android runtime, which cannot run here: binds the
 * natives that mono.android.Runtime.register names to a few trampolines by argument shape, each of
 * which hands the peer and the call's arguments to mono.android.Runtime.dispatch.
 */
#include <jni.h>

static jclass runtime, object;
static jmethodID dispatch;

static void call (JNIEnv *env, jobject self, int count, jobject a, jobject b)
{
	jobjectArray args = (*env)->NewObjectArray (env, count, object, NULL);
	if (args == NULL)
		return;
	if (count > 0)
		(*env)->SetObjectArrayElement (env, args, 0, a);
	if (count > 1)
		(*env)->SetObjectArrayElement (env, args, 1, b);
	(*env)->CallStaticVoidMethod (env, runtime, dispatch, self, args);
}

static void none (JNIEnv *env, jobject self) { call (env, self, 0, NULL, NULL); }
static void one (JNIEnv *env, jobject self, jobject a) { call (env, self, 1, a, NULL); }
static void two (JNIEnv *env, jobject self, jobject a, jobject b) { call (env, self, 2, a, b); }

static void flag (JNIEnv *env, jobject self, jboolean z)
{
	jclass boolean = (*env)->FindClass (env, "java/lang/Boolean");
	jmethodID valueOf = (*env)->GetStaticMethodID (env, boolean, "valueOf", "(Z)Ljava/lang/Boolean;");
	call (env, self, 1, (*env)->CallStaticObjectMethod (env, boolean, valueOf, z), NULL);
}

static void *trampolines[] = { none, one, two, flag };

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass target, jstring name, jstring sig, jint shape)
{
	if (dispatch == NULL) {
		runtime = (*env)->NewGlobalRef (env, cls);
		object = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
		dispatch = (*env)->GetStaticMethodID (env, cls, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
	}
	JNINativeMethod method = {
		(char *) (*env)->GetStringUTFChars (env, name, NULL),
		(char *) (*env)->GetStringUTFChars (env, sig, NULL),
		trampolines [shape]
	};
	(*env)->RegisterNatives (env, target, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, sig, method.signature);
}

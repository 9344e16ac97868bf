/*
 * SplashActivity's configuration: each method returns, unchanged, the Base64 text held in an
 * environment variable (the server's address, the user, the password), or "" when it is unset.
 * Decoding is SplashActivity's own.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL
Java_com_teldevio_mbit_videomaker_activity_SplashActivity_getstringone(JNIEnv *env, jobject self) {
    return setting(env, "VIDEOMAKER_SERVER");
}

JNIEXPORT jstring JNICALL
Java_com_teldevio_mbit_videomaker_activity_SplashActivity_getstringuser(JNIEnv *env, jobject self) {
    return setting(env, "VIDEOMAKER_USER");
}

JNIEXPORT jstring JNICALL
Java_com_teldevio_mbit_videomaker_activity_SplashActivity_getstringpass(JNIEnv *env, jobject self) {
    return setting(env, "VIDEOMAKER_PASS");
}

/* The app's native helper (com.games.sara777.NativeHelper): the backend's addresses, set by the
 * build (backend.url in pom.xml), and the subdomain name that the requests carry. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_games_sara777_NativeHelper_getBaseUrl(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, BASE_URL);
}

JNIEXPORT jstring JNICALL Java_com_games_sara777_NativeHelper_getBaseUrls(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, BASE_URLS);
}

JNIEXPORT jstring JNICALL Java_com_games_sara777_NativeHelper_getIP(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "sara777");
}

/*
 * Stand-in for the native licence library "licensecomlic" and the licence server behind it,
 * which can't be had here. It implements only the natives that CommuterLicenseLibrary's callers
 * use. The server's inventory is a text file named by the environment variable
 * LICENSECOMLIC_DATA, one feature a line:
 *
 *     host feature version commuter keys_left commuted
 *
 * Lines starting with '#' are skipped. Being a stand-in for a licence server, it always refuses
 * a licence: it never installs a commuter code, so it never holds one either.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define LS_SUCCESS 0
#define SERVER_NOT_REACHABLE 5
#define VLS_NO_SUCH_FEATURE 18
#define LICENSE_REFUSED 21

/* The server that setContactServer named last. */
static char mContactServer[256] = "";

JNIEXPORT jshort JNICALL Java_com_qualara_licensing_CommuterLicenseLibrary_initialize(JNIEnv *env, jobject self)
{
	return LS_SUCCESS;
}

JNIEXPORT jshort JNICALL Java_com_qualara_licensing_CommuterLicenseLibrary_cleanup(JNIEnv *env, jobject self)
{
	return LS_SUCCESS;
}

JNIEXPORT jshort JNICALL Java_com_qualara_licensing_CommuterLicenseLibrary_errorHandle(JNIEnv *env, jobject self, jshort errorhandle)
{
	return LS_SUCCESS;
}

JNIEXPORT jshort JNICALL Java_com_qualara_licensing_CommuterLicenseLibrary_setContactServer(JNIEnv *env, jobject self, jstring cursvr)
{
	const char *name = cursvr ? (*env)->GetStringUTFChars(env, cursvr, NULL) : NULL;
	snprintf(mContactServer, sizeof mContactServer, "%s", name ? name : "");
	if (name)
		(*env)->ReleaseStringUTFChars(env, cursvr, name);
	return LS_SUCCESS;
}

static void setStringField(JNIEnv *env, jobject obj, const char *field, const char *value)
{
	jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), field, "Ljava/lang/String;");
	(*env)->SetObjectField(env, obj, id, (*env)->NewStringUTF(env, value));
}

static void setIntField(JNIEnv *env, jobject obj, const char *field, int value)
{
	jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), field, "I");
	(*env)->SetIntField(env, obj, id, value);
}

/*
 * Fills feature_info from the index-th line of the contact server. Past its last line there is
 * no such feature; a server the inventory doesn't list, "no-net" or an unreadable inventory
 * can't be reached.
 */
JNIEXPORT jshort JNICALL Java_com_qualara_licensing_CommuterLicenseLibrary_getFeatureInfo(JNIEnv *env, jobject self,
		jstring feature_name, jstring version, jint index, jstring unused1, jobject feature_info)
{
	const char *path = getenv("LICENSECOMLIC_DATA");
	FILE *file;
	char line[512], host[256], feature[64], featureVersion[64];
	int commuter, keysLeft, commuted, count = 0;
	jshort status = SERVER_NOT_REACHABLE;

	if (path == NULL || strcmp(mContactServer, "no-net") == 0 || (file = fopen(path, "r")) == NULL)
		return SERVER_NOT_REACHABLE;

	while (fgets(line, sizeof line, file) != NULL) {
		if (line[0] == '#' || sscanf(line, "%255s %63s %63s %d %d %d", host, feature, featureVersion, &commuter, &keysLeft, &commuted) != 6)
			continue;
		if (strcasecmp(host, mContactServer) != 0)
			continue;
		status = VLS_NO_SUCH_FEATURE;
		if (count++ == index) {
			setStringField(env, feature_info, "feature_name", feature);
			setStringField(env, feature_info, "version", featureVersion);
			setIntField(env, feature_info, "isCommuter", commuter);
			setIntField(env, feature_info, "commuter_keys_left", keysLeft);
			setIntField(env, feature_info, "commuted_keys", commuted);
			status = LS_SUCCESS;
			break;
		}
	}
	fclose(file);
	return status;
}

/* No commuter code is ever installed, so none is found. */
JNIEXPORT jshort JNICALL Java_com_qualara_licensing_CommuterLicenseLibrary_getCommuterInfo(JNIEnv *env, jobject self,
		jstring feature_name, jstring version, jint index, jobject commuter_info)
{
	return VLS_NO_SUCH_FEATURE;
}

/* The licence server always refuses. */
JNIEXPORT jshort JNICALL Java_com_qualara_licensing_CommuterLicenseLibrary_getAndInstallCommuterCode(JNIEnv *env, jobject self,
		jstring feature_name, jstring feature_version, jlong units_reqd, jint duration, jint lock_mask, jstring log_comment, jstring challenge)
{
	return LICENSE_REFUSED;
}

/* No commuter code is held, so there is none to return. */
JNIEXPORT jshort JNICALL Java_com_qualara_licensing_CommuterLicenseLibrary_uninstallAndReturnCommuterCode(JNIEnv *env, jobject self,
		jstring feature_name, jstring feature_version, jstring log_comment)
{
	return VLS_NO_SUCH_FEATURE;
}

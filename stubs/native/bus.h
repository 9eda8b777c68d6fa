/*
 * Stand-in for the native device-bus library N4ServiceMessageFramework (SMF), which can't be had:
 * what its parts share. The bus holds two plain device stand-ins, a receipt printer and a label
 * printer (smf.c), and a request's callback is answered through bus_answer().
 */
#include <jni.h>

/* The printer stand-in that the device instance or descriptor stands for (its index), or -1. */
int bus_printer_of_device(JNIEnv *env, jobject device);
int bus_printer_of_descriptor(JNIEnv *env, jobject descriptor);

/* The media that the printer holds ("Custom.80x4000mm"), or NULL when it takes the size asked for. */
const char *bus_printer_media(int printer);

/* Answers a request's ClientActionCallback: its ClientAction gets the result, valid or not, not timed out. */
void bus_answer(JNIEnv *env, jobject action, jobject callback, jobject result, jboolean valid);

/* Stand-in for the app's native libraries libcpuinfo-libs.so and libmsaoaidsec.so (device CPU info and the
 * OAID security SDK), which are not served anywhere: an empty shared library, so that App.onCreate's
 * System.loadLibrary calls load something on this machine. It exports nothing the Java code calls. */
int stub_native_library_loaded(void) { return 1; }

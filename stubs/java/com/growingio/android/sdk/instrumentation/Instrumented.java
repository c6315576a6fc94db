// Stand-in for the GrowingIO SDK's @Instrumented: the mark its build plugin puts on the methods it
// hooked. It carries nothing.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}

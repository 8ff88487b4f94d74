// Stand-in for GrowingIO 2.x (vds-android-agent, not served): marks code that the GrowingIO plugin instrumented.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}

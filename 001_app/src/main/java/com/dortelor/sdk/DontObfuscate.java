package com.dortelor.sdk;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the SDK's public surface, whose names must survive minification.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface DontObfuscate {
}

/*
 * Subclasses FileProvider without adding or changing any behavior.
 */
package com.telromex.www.util;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}

/*
 * Subclasses the support-library FileProvider with no added members, so it behaves exactly as
 * FileProvider under its own class name.
 */
package com.zenmeza.ycfocus.Util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}

/*
 * Declares an application FileProvider subclass with no added behaviour.
 */
package ug.org.hamwe.digitallearningplatform.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

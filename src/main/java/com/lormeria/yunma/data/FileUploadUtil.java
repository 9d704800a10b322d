/*
 * Declares an empty public class with no fields or methods.
 */
package com.lormeria.yunma.data;

public class FileUploadUtil {
}

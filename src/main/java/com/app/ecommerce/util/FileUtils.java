package com.app.ecommerce.util;

/**
 * 图片存储：与 selectphoto.FileUtils 为同一份（SDPATH、saveBitmap）
 */
public class FileUtils extends selectphoto.FileUtils {
}

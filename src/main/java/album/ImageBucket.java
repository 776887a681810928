/*
 * Holds one image folder's summary: its name, the image count and the list of its images.
 */
package album;

import com.app.ecommerce.model.bean.SelectImageItem;

import java.util.List;

/**
 * 封装图片文件夹类
 */
public  class ImageBucket {
	public int count = 0;			//父目录下，图片数目
	public String bucketName;	//父目录名称
	public List<SelectImageItem> imageList;	//父目录下所有图片集合
}

/*
 * Built through its three-argument constructor; because one is declared, Lombok @Data adds no
 * no-argument constructor.
 */
package com.galbenix.read.pojo;

import lombok.Data;

@Data
public class AudioDetail {

	private int imageResId;

	private String title;

	private String subtitle;

	// 构造方法
	public AudioDetail(int imageResId, String title, String subtitle) {
		this.imageResId = imageResId;
		this.title = title;
		this.subtitle = subtitle;
	}

}

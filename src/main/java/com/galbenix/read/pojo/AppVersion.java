/*
 * Lombok @Data supplies getters, setters, equals, hashCode and toString for these six fields.
 */
package com.galbenix.read.pojo;

import lombok.Data;

@Data
public class AppVersion {

	private int versionCode;

	private String versionName;

	private String updateMessage;

	private int forceUpdate;

	private String downloadUrl;

	private int marketAble;

}

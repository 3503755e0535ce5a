/*
 * Serializable data holder whose accessors come from Lombok @Data; the boolean favorite gets
 * isFavorite rather than getFavorite.
 */
package com.galbenix.read.pojo;

import java.io.Serializable;

import lombok.Data;

@Data
public class Audio implements Serializable {

	private String categoryId;

	private String id;

	private String videoSimpleTitle;

	private String timeSimple;

	private boolean favorite;

	private int free;

	private int num;

	private int timeInt;

}

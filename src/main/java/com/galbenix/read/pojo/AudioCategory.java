/*
 * Serializable group holding a list of Audio items; Lombok @Data generates its accessors.
 */
package com.galbenix.read.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AudioCategory implements Serializable {

	private String id;

	private String categoryName;

	private List<Audio> videoList;

}

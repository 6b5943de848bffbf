/*
 * A video entry with its id, title, video URL and thumbnail URL. The constructor sets them once,
 * and after that they are only read through getters.
 */
package com.BELDEREX.DJ.Xclusivo.Data;

public class VideoGallery {
	private int id_video;
	private String title;
	private String video_url;
	private String thumb_url;
	public VideoGallery(int id_video, String title, String video_url,
			String thumb_url) {
		super();
		this.id_video = id_video;
		this.title = title;
		this.video_url = video_url;
		this.thumb_url = thumb_url;
	}
	public int getId_video() {
		return id_video;
	}
	public String getVideo_url() {
		return video_url;
	}
	public String getThumb_url() {
		return thumb_url;
	}
	public String getTitle() {
		return title;
	}
}

package com.n4.framework.servicemessage.barcodescanning;

import java.io.Serializable;
import java.util.List;

/**
 * One result of a scan request: the frames scanned since the last result.
 */
public class Result implements Serializable {

	private List<Frame> frames;

	public Result() {
	}

	public Result(List<Frame> frames) {
		this();
		this.frames = frames;
	}

	public List<Frame> getFrames() {
		return this.frames;
	}
}

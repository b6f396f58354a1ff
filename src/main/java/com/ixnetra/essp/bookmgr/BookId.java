/*
 * Holds the parts of a formatted book code: a prefix, a type, a sequence number and a content
 * class. getIdString joins them as prefix-typeNNN-class, using the toString of the type and class
 * objects. The shared formatter is built on first use with grouping off and at least NUM_LEN
 * digits, so 7 gives 007 and 1234 stays 1234.
 */
package com.ixnetra.essp.bookmgr;

import java.io.Serializable;
import java.text.NumberFormat;

public class BookId implements Serializable {
	protected BookType metiType;
	protected ContentClass contentClass;
	protected int seqNum;	
	protected String comHead="ENO";
	static final int NUM_LEN=3;
	static NumberFormat nf;
	private int id;

	public BookId() {
	}

	public String getIdString() {
		if (nf == null) {
			nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false);
			nf.setMinimumIntegerDigits(NUM_LEN);
		}
		return new StringBuffer().append(comHead).append("-").append(metiType)
				.append(nf.format(seqNum)).append("-").append(contentClass)
				.toString();
	}

	public String toString() {
		return getIdString();
	}

	public BookType getMetiType() {
		return metiType;
	}

	public void setMetiType(BookType metiType) {
		this.metiType = metiType;
	}
	public ContentClass getContentClass() {
		return contentClass;
	}

	public void setContentClass(ContentClass contentClass) {
		this.contentClass = contentClass;
	}

	public int getSeqNum() {
		return seqNum;
	}

	public void setSeqNum(int seqNum) {
		this.seqNum = seqNum;
	}

	public String getComHead() {
		return comHead;
	}

	public void setComHead(String comHead) {
		this.comHead = comHead;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

}

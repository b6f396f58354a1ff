/*
 * Creates one BookId record in a single transaction, linked to the ContentClass loaded with key O
 * and the BookType loaded with key B, with head ENO and sequence 1; any failure is printed.
 */
package com.ixnetra.essp.bookmgr;

import com.ixnetra.essp.common.util.DBConnection;

import org.exolab.castor.jdo.Database;

public class test {
	public static void testbook() {
		new DBConnection();
		try {
			Database db = DBConnection.getDB();

			db.begin();

			ContentClass contentClass = (ContentClass) db.load(ContentClass.class, "O");
			BookType bookType = (BookType) db.load(BookType.class, "B");

			BookId bookID = new BookId();
			bookID.setComHead("ENO");
			bookID.setContentClass(contentClass);
			bookID.setMetiType(bookType);
			bookID.setSeqNum(1);
			db.create(bookID);

			db.commit();
			db.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		testbook();
	}
}

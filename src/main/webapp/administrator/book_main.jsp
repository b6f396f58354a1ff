<%@ page contentType="text/html; charset=UTF-8" import="java.util.Vector,com.ixnetra.essp.administrator.databean.database.BookSubject" %>
<%-- What servlet BookLoad put in the session: LoadData (the book subjects), MAXSEQ_BOOK and MAXSEQ_LEND --%>
<html><head><title>Books</title></head><body>
<p>MAXSEQ_BOOK: <%= session.getAttribute("MAXSEQ_BOOK") %>, MAXSEQ_LEND: <%= session.getAttribute("MAXSEQ_LEND") %></p>
<table border="1">
<tr><th>Subject</th><th>Name</th><th>Parent</th><th>Account</th></tr>
<% Vector subjects = (Vector) session.getAttribute("LoadData");
   for (int i = 0; subjects != null && i < subjects.size(); i++) {
     BookSubject s = (BookSubject) subjects.get(i); %>
<tr><td><%= s.getSubjectId() %></td><td><%= s.getSubjectName() %></td><td><%= s.getFatherId() %></td><td><%= s.getAccountId() %></td></tr>
<% } %>
</table>
</body></html>

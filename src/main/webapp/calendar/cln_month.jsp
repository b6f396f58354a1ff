<%@ include file="head.jspf" %>
<%@ page import="com.ixnetra.essp.calendar.data.ClnView" %>
<h3>Month of <%= sdate %></h3>
<table border="1"><tr><th>Sun</th><th>Mon</th><th>Tue</th><th>Wed</th><th>Thu</th><th>Fri</th><th>Sat</th></tr>
<% ArrayList days = (ArrayList) rv.getObject("temcln_mset");
   int cells = days == null ? 0 : 7 * Integer.parseInt((String) rv.getObject("temcln_mset_line"));
   for (int d = 0; d < cells; d++) {
     ClnView day = (ClnView) days.get(d);
     ArrayList list = day.getData().isEmpty() ? null : (ArrayList) day.getData().get(0); %>
<%= d % 7 == 0 ? "<tr>" : "" %><td valign="top"><%= "0".equals(day.getDay()) ? "" : day.getDay() %><ul><%@ include file="list.jspf" %></ul></td><%= d % 7 == 6 ? "</tr>" : "" %>
<% } %>
</table></body></html>

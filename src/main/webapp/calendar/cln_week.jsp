<%@ include file="head.jspf" %>
<%@ page import="com.ixnetra.essp.calendar.data.ClnView" %>
<h3>Week of <%= sdate %></h3>
<% ArrayList days = (ArrayList) rv.getObject("temcln_wset");
   for (int d = 0; days != null && d < days.size(); d++) {
     ClnView day = (ClnView) days.get(d);
     ArrayList list = day.getData().isEmpty() ? null : (ArrayList) day.getData().get(0); %>
<h4><%= day.getDate() %></h4><ul><%@ include file="list.jspf" %></ul>
<% } %>
</body></html>

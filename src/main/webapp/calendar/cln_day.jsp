<%@ include file="head.jspf" %>
<h3>Day <%= sdate %></h3>
<ul><% ArrayList list = (ArrayList) rv.getObject("temcln_set"); %><%@ include file="list.jspf" %></ul>
</body></html>

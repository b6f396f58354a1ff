<%@ include file="head.jspf" %>
<h3>Calendar <%= sdate %></h3>
<form action="<%= svl %>Temcln_m">Date (yyyyMMdd): <input name="clndate" value="<%= sdate %>"> <input type="submit" value="Go"></form>
</body></html>

<%@ include file="head.jspf" %>
<h3>Edit entry <%= rv.getObject("id") %></h3>
<form method="post" action="<%= svl %>Temcln_a"><input type="hidden" name="fun" value="upd"><input type="hidden" name="id" value="<%= rv.getObject("id") %>">
<% com.ixnetra.essp.calendar.data.Temcln t = (com.ixnetra.essp.calendar.data.Temcln) rv.getObject("temcln"); %><%@ include file="form.jspf" %></form>
</body></html>

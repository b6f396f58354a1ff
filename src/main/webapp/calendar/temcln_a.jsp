<%@ include file="head.jspf" %>
<h3>New entry</h3>
<form method="post" action="<%= svl %>Temcln_a"><% com.ixnetra.essp.calendar.data.Temcln t = null; %><%@ include file="form.jspf" %></form>
</body></html>

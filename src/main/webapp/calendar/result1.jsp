<%@ page contentType="text/html; charset=UTF-8" %>
<% String svl = request.getContextPath() + "/servlet/com.ixnetra.essp.calendar.action."; %>
<html><body><p>Entry saved.</p>
<p><a href="<%= svl %>Temcln_l?datetype=<%= request.getParameter("datetype") %>&clndate=<%= request.getParameter("sdate") %>">Back to the list</a></p>
</body></html>

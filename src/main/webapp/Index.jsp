<%@ page contentType="text/html; charset=UTF-8" import="com.ixnetra.essp.org.databean.Employee" %>
<%-- The page after logon (Struts forward "success") and after the user switch (system.servlet.Switch):
     the user that is now in the session. --%>
<% Employee ep = (Employee) session.getAttribute("Employee"); %>
<html><body>
<% if (ep == null || ep.getId() == null) { %><p>No user in the session.</p>
<% } else { %><p>User: <%= ep.getId() %> <%= ep.getName() %></p><% } %>
</body></html>

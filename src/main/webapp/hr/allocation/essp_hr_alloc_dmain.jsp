<%@ page contentType="text/html; charset=UTF-8" %>
<%-- The utilization page of hr.utilization.servlet.Utiload: the unit of the accounts the user manages. --%>
<html><body><p>Unit: <%= request.getParameter("unit") %> <%= request.getParameter("brname") %></p></body></html>

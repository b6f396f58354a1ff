<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Where sales.SalesOppCodePro sends the browser after a stage form was submitted or approved. --%>
<html><body><p>The form was saved.</p></body></html>

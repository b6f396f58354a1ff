<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Where sales.SalesOppCodePro sends the browser after a stage form was deleted. --%>
<html><body><p>The form was deleted.</p></body></html>

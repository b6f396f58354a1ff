<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-html-1.0.2" prefix="html" %>
<html><body><h3>Logon</h3>
<html:errors/>
<form method="post" action="<%= request.getContextPath() %>/logon.do">
User: <input name="username"><br>
Password: <input type="password" name="password"><br>
<input type="submit" value="Logon"></form>
</body></html>

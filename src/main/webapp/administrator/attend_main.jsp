<%@ page contentType="text/html; charset=UTF-8" import="java.util.Vector,com.ixnetra.essp.administrator.databean.io.*" %>
<%-- What servlet SLOAD put in the session: LOADDATA, the units and employees under top_unit with their attendance --%>
<html><head><title>Attendance</title></head><body>
<%
Rtn_Data data = (Rtn_Data) session.getAttribute("LOADDATA");
Vector rows = data == null ? null : data.getRTN_DATABEAN();
%>
<table border="1">
<tr><th>Unit</th><th>Parent</th><th>Employee</th><th>Id</th><th>Type</th><th>From</th><th>To</th><th>Hours</th><th>Defect</th><th>Account</th><th>Remark</th></tr>
<% for (int i = 0; rows != null && i < rows.size(); i++) {
     ATTENDIO a = (ATTENDIO) rows.get(i);
     Vector items = a.getVecATTEND();
     int n = items == null ? 0 : items.size(); %>
<tr><td><%= a.getUNIT_NAME() %> (<%= a.getUNIT_ID() %>)</td><td><%= a.getUNIT_PARENT_ID() %> <%= a.getUNIT_PARENT_NAME() %></td>
<td><%= "true".equals(a.getIsunit()) ? "" : a.getUSER_NAME() + " (" + a.getUSER_ID() + ")" %></td><td colspan="8"></td></tr>
<%   for (int j = 0; j < n; j++) {
       ATTENDIO_VEC v = (ATTENDIO_VEC) items.get(j); %>
<tr><td colspan="3"></td><td><%= v.getID() %></td><td><%= v.getLEAVETYPE() %></td><td><%= v.getDATEFROM() %></td><td><%= v.getDATETO() %></td>
<td><%= v.getTIME() %></td><td><%= v.getDEFECT() %></td><td><%= v.getACCOUNT() %></td><td><%= v.getREMARK() %></td></tr>
<%   }
   } %>
</table>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" import="java.util.Vector,com.ixnetra.essp.wealth.databean.*" %>
<%-- The computer assets that ComputerSubjectLoad put in the session (LOADDATA): subjects, their computers,
     and each computer's items, maintenance and use. The invisible applet LocalMemory holds the edited
     tree and posts it to ComputerSubjectDatatoBean. --%>
<html><body><h3>Computer assets</h3>
<applet name="LocalMemory" code="com.ixnetra.essp.common.applet.LocalMemory" width="0" height="0"></applet>
<% Vector subjects = (Vector) session.getAttribute("LOADDATA");
   for (int s = 0; subjects != null && s < subjects.size(); s++) {
     Admin_Computer_Subject sub = (Admin_Computer_Subject) subjects.get(s); %>
<h4><%= sub.getSUBJECT_ID() %> <%= sub.getSUBJECT_NAME() %> (parent <%= sub.getFATHER_ID() %>)</h4><ul>
<% Vector computers = sub.getCOMPUTER_ID();
   for (int c = 0; computers != null && c < computers.size(); c++) {
     Admin_Computer com = (Admin_Computer) computers.get(c); %>
<li>Computer <%= com.getCOMPUTER_ID() %>: serial <%= com.getCOMPUTER_SNO() %>, OS <%= com.getOS_NO() %>, tag <%= com.getSERVICE_TAG() %>,
 user <%= com.getUSER_ID() %>, state <%= com.getSTATE() %>, price <%= com.getPRICE() %>, bought <%= com.getPURCHASE_DATE() %>, registered <%= com.getREGISTER_FLAG() %>
<ul><% Vector v = com.getCOMPUTER_ITEM();
   for (int i = 0; v != null && i < v.size(); i++) { Item it = (Item) v.get(i); %>
<li>Item <%= it.getITEM_ID() %>: <%= it.getITEM_TYPE() %> <%= it.getTYPE() %>, price <%= it.getPRICE() %>, bought <%= it.getPURCHASE_DATE() %>, <%= it.getSTATE() %>, <%= it.getREMARK() %></li>
<% } v = com.getCOMPUTER_MAINTAIN();
   for (int i = 0; v != null && i < v.size(); i++) { Maintain m = (Maintain) v.get(i); %>
<li>Maintenance <%= m.getMAINTAIN_ID() %> on <%= m.getMAINTAIN_DATE() %>: <%= m.getREASON() %>, item <%= m.getOLD_ITEM_ID() %> to <%= m.getNEW_ITEM_ID() %>, by <%= m.getMAINTAINER() %>, checked by <%= m.getCHECKER() %>, price <%= m.getPRICE() %></li>
<% } v = com.getCOMPUTER_USE();
   for (int i = 0; v != null && i < v.size(); i++) { Use u = (Use) v.get(i); %>
<li>Use <%= u.getUSE_ID() %>: <%= u.getUSER_ID() %> from <%= u.getSTART_DATE() %> to <%= u.getEND_DATE() %>, <%= u.getREMARK() %></li>
<% } %></ul></li>
<% } %></ul>
<% } %>
</body></html>

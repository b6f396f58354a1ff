<%@ page contentType="text/html; charset=UTF-8" import="com.ixnetra.essp.sales.databean.*,com.ixnetra.essp.workflow.Workflow" %>
<%-- The Sales & Marketing form (SalesMarketing.PROFILE) that sales.SalesOppCodePro shows for opp=view. --%>
<% String formid = request.getParameter("formid");
   SalesMarketing s = SalesMarketPro.getSalesMarketByFormID(formid);
   Workflow wf = Workflow.getInstancebyFormID(formid); %>
<html><body><h3><%= SalesMarketing.FORM_NAME %> <%= formid %></h3>
<p>Opportunity: <%= s.getOPPID() %>; proposer: <%= s.getSubEmpName() %>; manager: <%= s.getManagerName() %>;
section chief: <%= s.getSectionchiefName() %>; unit: <%= s.getUnitName() %></p>
<p>Project: <%= s.getProjectAccount() %> <%= s.getProjectSN() %> <%= s.getProjectName() %>; customer: <%= s.getSalesCustomer() %>;
product: <%= s.getProductName() %></p>
<p>Step: <%= wf.getSTEPS() %>; status: <%= wf.getSTATUS() %>; with: <%= wf.getCURRENTEMP() %></p>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" import="com.ixnetra.essp.sales.databean.*,com.ixnetra.essp.workflow.Workflow" %>
<%-- The Engagement form (Engagement.PROFILE) that sales.SalesOppCodePro shows for opp=view. --%>
<% String formid = request.getParameter("formid");
   Engagement e = EngagementPro.getInstanceByFormID(formid);
   Workflow wf = Workflow.getInstancebyFormID(formid); %>
<html><body><h3><%= Engagement.FORM_NAME %> <%= formid %></h3>
<p>Executing unit: <%= e.getEXECUNIT() %>; cost unit: <%= e.getCOSTUNIT() %>; manager: <%= e.getMANAGER() %>;
executing manager: <%= e.getEXECMANAGER() %>; business type: <%= e.getBUSINESSTYPE() %>;
projects: <%= e.getPRIMARYPROJECT() %> <%= e.getSECONDARYPROJECT() %>; BA: <%= e.getBA() %></p>
<p>Step: <%= wf.getSTEPS() %>; status: <%= wf.getSTATUS() %>; with: <%= wf.getCURRENTEMP() %></p>
</body></html>

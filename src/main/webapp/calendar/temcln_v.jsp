<%@ include file="head.jspf" %>

<% com.ixnetra.essp.calendar.data.Temcln t = (com.ixnetra.essp.calendar.data.Temcln) rv.getObject("temcln");
   if (t == null) { %><p>No entry <%= rv.getObject("id") %>.</p><% } else { %>
<h3>Entry <%= t.getId() %></h3>
<p>Item: <%= t.getClnitem() %><br>Date: <%= t.getClndate() %> <%= t.getClntime() %><br>Duration: <%= t.getClnruntime() %><br>
Place: <%= t.getClnplace() %><br>Cost: <%= t.getCost() %><br>Notes: <%= t.getPlnpatha() %><br>
Entered by <%= t.getCon_user() %> from <%= t.getCon_ip() %> at <%= t.getCon_time() %></p><% } %>
</body></html>

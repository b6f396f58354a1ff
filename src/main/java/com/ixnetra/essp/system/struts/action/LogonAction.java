package com.ixnetra.essp.system.struts.action;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.Role;
import com.ixnetra.essp.system.struts.form.LogonForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

/*
 * 这里不作logon的验证，只作用户切换
 */
public class LogonAction extends Action {

    public ActionForward perform(ActionMapping mapping, ActionForm actionForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {
        // 取得本地化信息
        getLocale(request);

        getResources();

        // 建立错误容器
        ActionErrors errors = new ActionErrors();

        // The cast assumes the mapping is configured with a LogonForm; any other form type throws
        // ClassCastException.
        LogonForm logonForm = (LogonForm) actionForm;
        // 取得用户名
        String username = logonForm.getUsername();
        // 取得密码
        logonForm.getPassword();
        //取当前用户, 并放入session中
        Employee  ep =null;
        Role Current_re = null;
        try{
        	Database db =null;
        	db = new DBConnection().getDB();
            db.begin();
            OQLQuery oql = db.getOQLQuery("select u from com.ixnetra.essp.org.databean.Employee u where u.login_name = $1");
            oql.bind(username);
            QueryResults results = oql.execute();
            // An unknown login name adds a global error, which later sends the user back to the
            // input page.
            if(!results.hasMore()){
            	Log.writeDebug(1000,"can't find record from db by login_name="+username);
                errors.add(ActionErrors.GLOBAL_ERROR,new ActionError("error.norecord"));
            }
            // Only the first matching row is used; further rows with the same login name are
            // ignored.
            if (results.hasMore()) {
                ep = (Employee) results.next();
                Log.writeDebug(1000,"Employee's id = "+ep.getId());
            }
            db.commit();
            db.close();

        }catch(Exception e){
        	Log.writeDebug(1000,e);
        }

        if (!errors.empty()) {
            saveErrors(request, errors);    // 转发请求
            return (new ActionForward(mapping.getInput()));
        }

        // 将用户信息保存在session范围
        HttpSession session = request.getSession();
        session.setAttribute("Employee", ep);
        // 删除form
        if (mapping.getAttribute() != null) {
            if ("request".equals(mapping.getScope())) {
                request.removeAttribute(mapping.getAttribute());
            } else {
                session.removeAttribute(mapping.getAttribute());
            }
        }
        return (mapping.findForward("success"));
    }
}

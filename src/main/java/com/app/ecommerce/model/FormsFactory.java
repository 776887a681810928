/*
 * Fills a new form object from an activity's views by reflection. createForms builds the class and
 * turns each public one-argument setter name into a view id name. It then asks getValueFromXML for
 * that view's text or checked state, converts the string to the setter's parameter type and calls
 * the setter. Setters with no matching EditText or CheckBox id, or with an empty value, are not
 * called.
 */
package com.app.ecommerce.model;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.app.ecommerce.model.form.Form;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.MLog;

import java.lang.reflect.Method;
import java.util.Date;

/** 
 * @ClassName: FormsFactory 
 */ 
public class FormsFactory {

	   @SuppressWarnings("unchecked")    
	   public static  <T extends Form>  T createForms(BaseActivity activity,Class<T> formClass){
		   
		   T result=null;
		    try{    
		         Class<?> form; //所要取得Class的名称 
		         form=Class.forName(formClass.getName());
		         // Needs an accessible no-argument constructor; if construction fails, the outer
		         // catch runs and null is returned.
		         result= (T) form.newInstance();
		         Method[] ms;   
		         // getMethods includes inherited public setters, so fields declared in a
		         // superclass are filled too.
		         ms=form.getMethods();  		         
		         for(int i=0;i<ms.length;i++){   		        	 
		        	 String name=ms[i].getName();
		        	 if(!name.startsWith("set")){
		        		 continue;
		        	 }
		        	 Class[] cc=ms[i].getParameterTypes();
		        	 if(cc.length!=1){
		        		 continue;
		        	 }
		             String type=cc[0].getName();      
		             try{
		            	 // setter 名去掉 "set" 并将首字母小写，即为布局中控件的 id 名
		            	 String prop=Character.toLowerCase(name.charAt(3))+name.substring(4);
			             // For example, setUserName looks up the view id userName.
			             String param=getValueFromXML(prop,activity);
			             if(param==null||param.equals("")){
			            	 continue;
			             }
			             if(type.equals("java.lang.String")){
			             		ms[i].invoke(result,param);		            	 
			             }else if(type.equals("int")||type.equals("java.lang.Integer")){
			            	 // Non-numeric text throws here; the inner catch reports it and the
			            	 // loop moves on to the next setter.
			            	 ms[i].invoke(result, new Integer(param));
			             }else if(type.equals("long")||type.equals("java.lang.Long")){
			            	 ms[i].invoke(result, new Long(param));
			             }else if(type.equals("boolean")||type.equals("java.lang.Boolean")){
			            	 ms[i].invoke(result,Boolean.valueOf(param));
			             }else if(type.equals("java.util.Date")){
			            	 Date date=new Date(param);
			            	 if(date!=null){
			            		 ms[i].invoke(result,date);
			            	 }
			             }
			           
		             }catch(Exception e){
		            	 e.printStackTrace();
		             }

		         }    
		    }catch(Exception e){ 
		    	if(MLog.debug)e.printStackTrace(); 
		    }	
			return result;
	   }

		public static String getValueFromXML(String tagId,BaseActivity activity) {
			String rtn = null;
			try {
				// An id name that R$id does not have throws here and yields null, which
				// createForms treats like an empty field.
				Class<?> c = Class.forName(BaseActivity.packageName + ".R$id");
				int mainView = c.getDeclaredField(tagId).getInt(null);
				View obj = activity.findViewById(mainView);
				// Any other view type, or no view found, leaves null.
				if (obj instanceof EditText) {
					rtn = ((EditText) obj).getText().toString();
				} else if (obj instanceof CheckBox) {
					rtn = Boolean.toString(((CheckBox) obj).isChecked());
				}
			} catch (Exception e) {
				if(MLog.debug)e.printStackTrace();
			}

			return rtn;
		}
}

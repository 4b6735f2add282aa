/*
 * Java entry points that forward each call to a Clojure function held in a var of the namespace
 * clj-easy.graal-build-time.packages. Loading the class loads that namespace's code, which can
 * bind the vars. Each method reads its var when called. If the var is bound to a non-null value,
 * the method invokes it as a function. Otherwise the Object overrides fall back to the superclass
 * and the static methods throw UnsupportedOperationException.
 */
package alvanex.graal_build_time;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.List;

/**
  Class stub whose methods delegate to the matching vars in the Clojure
  namespace clj-easy.graal-build-time.packages.
*/
public class packages {

/**
 * internPrivate only finds or creates each var; a value is bound when the Clojure code loads.
 */
private static final Var mainVar       = Var.internPrivate("clj-easy.graal-build-time.packages","-main"),
	                     equalsVar     = Var.internPrivate("clj-easy.graal-build-time.packages","-equals"),
	                     toStringVar   = Var.internPrivate("clj-easy.graal-build-time.packages","-toString"),
	                     hashCodeVar   = Var.internPrivate("clj-easy.graal-build-time.packages","-hashCode"),
	                     cloneVar      = Var.internPrivate("clj-easy.graal-build-time.packages", "-clone"),
	                     listVar       = Var.internPrivate("clj-easy.graal-build-time.packages","-list"),
	                     listStrVar    = Var.internPrivate("clj-easy.graal-build-time.packages","-listStr");

static {
    // A loading failure is rethrown unchecked, so class initialization fails.
    try { Util.loadWithClass("/clj_easy/graal_build_time/packages", packages.class); } catch (Exception e) { throw rethrow(e); }
}


  @Override  public boolean equals(Object other) {
          Var f=equalsVar;
          Object o= f.isBound()? f.get() : null;
          // The function's result is cast to boolean, so it must return a Boolean.
          return o!=null? (boolean) ((IFn) o).invoke(this,other) : super.equals(other); }

  @Override  public String toString() { Var f=toStringVar; Object o=f.isBound()? f.get() : null;
          return o!=null? (String) ((IFn) o).invoke(this) : super.toString(); }
   
  @Override  public int hashCode() { Var f=hashCodeVar; Object o=f.isBound()? f.get() : null;
          // Any Number result is narrowed by intValue, e.g. a Long 4294967297 becomes 1.
          return o!=null? (((Number) ((IFn) o).invoke(this)).intValue()) : super.hashCode(); }

	@Override public Object clone() {
          Var f=cloneVar; Object o=f.isBound()? f.get() : null;
          // Checked exceptions from either branch leave unchecked through rethrow.
          try { return o!=null? ((IFn) o).invoke(this) : super.clone(); }
            catch (Throwable e) { throw rethrow(e); }
	}


public static String[] list(List list) { Var f=listVar; Object o=f.isBound()? f.get() : null;
	    if(o!=null) return (String[]) ((IFn) o).invoke(list);
	    else throw new UnsupportedOperationException("list (clj-easy.graal-build-time.packages/-list not defined?)");}

public static String listStr(String[] opts) { Var f=listStrVar; Object o= f.isBound()? f.get() : null;
		if(o!=null) return (String) ((IFn) o).invoke(opts);
		else throw new UnsupportedOperationException("listStr (clj-easy.graal-build-time.packages/-listStr not defined?)"); }

public static void main(String[] args) { Var f=mainVar; Object o=f.isBound()? f.get() : null;
	    // applyTo passes each string as a separate argument; an empty array gives a null seq, so
	    // the function gets no arguments.
	    if(o!=null) ((IFn) o).applyTo(RT.seq(args));
		else throw new UnsupportedOperationException("clj-easy.graal-build-time.packages/-main not defined");
}

// Rethrows any throwable without having to declare it.
private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
	// The cast to T is erased at runtime, so the original throwable propagates unchanged.
	throw (T) throwable;
}

}

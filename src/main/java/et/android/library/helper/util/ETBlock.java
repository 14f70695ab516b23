package et.android.library.helper.util;

import java.lang.reflect.Method;

public class ETBlock {

    public static final Object methodInvoke(Object target, String methodName, Class<?>[] parameterTypes, Object[] parameterValues) {
        try {
            // Only a public method taking one boolean is looked up; parameterTypes is not used,
            // and null is always returned.
            Method method = target.getClass().getMethod(methodName, boolean.class);
            method.invoke(target, parameterValues);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }
}

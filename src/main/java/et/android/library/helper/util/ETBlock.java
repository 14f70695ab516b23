package et.android.library.helper.util;

import java.lang.reflect.Method;

public class ETBlock {

    public static final Object methodInvoke(Object target, String methodName, Class<?>[] parameterTypes, Object[] parameterValues) {
        try {
            // The public method matching parameterTypes is looked up and its result returned;
            // null is returned if the lookup or call fails.
            Method method = target.getClass().getMethod(methodName, parameterTypes);
            return method.invoke(target, parameterValues);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }
}

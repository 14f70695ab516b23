/*
 * Main-thread publish/subscribe hub. The single NotificationCenter from singelton() keeps one
 * MyObservable per NotificationID, created when the first observer for that ID registers.
 * postNotification looks that observable up at posting time and, if one exists, schedules delivery
 * on the main looper. There a Notification carrying poster, ID and info goes to each observer
 * registered at delivery time. Posts for an ID that never had an observer are dropped, and
 * observers stay referenced until they are removed.
 */
package et.android.library.helper.Notification;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationCenter {
    public enum NotificationID {
        BLOG_LIKE_ADDED,
        IMAGE_LIKE_ADDED,
        BLOG_REMOVED,
        BLOG_REPORTED,
        VERIFIED_PHONE,
        REMOVE_ITEM,
        REPORT_USER
    }

    /**
     * A non-static inner class, so it can only be created through a NotificationCenter instance,
     * as postNotification does.
     */
    public class Notification {
        private Object poster;
        private NotificationID id;
        private Object info;

        public Notification(Object poster, NotificationID id, Object info) {
            this.poster = poster;
            this.info = info;
            this.id = id;
        }

        public Object getPoster() {
            return poster;
        }

        public Object getInfo() {
            return info;
        }

        public NotificationID getId() {
            return id;
        }

    }

    public static interface Notifiable {
        public void onNotification(Notification notification);
    }

    private static NotificationCenter instance;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized NotificationCenter singelton() {
        if (instance == null)
            instance = new NotificationCenter();
        return instance;
    }

    private NotificationCenter() {
    }

    /**
     * The map itself is used without locking; only each MyObservable's list is guarded, by that
     * observable's monitor.
     */
    HashMap<NotificationID, MyObservable> observables = new HashMap<>();

    public void addObserver(NotificationID id, Notifiable notifiable) {
        MyObservable observable;
        // An observable stays in the map after its last observer is removed, so later posts to
        // that ID still schedule a main-thread task that notifies nobody.
        if ((observable = observables.get(id)) == null) {
            observable = new MyObservable();
            observables.put(id, observable);
        }
        observable.addObserver(notifiable);
    }

    public void removeObserver(NotificationID id, Notifiable notifiable) {
        MyObservable observable;
        if ((observable = observables.get(id)) != null) {
            observable.deleteObserver(notifiable);
        }
    }

    /**
     * Removes the observer from every ID it was registered under.
     */
    public void removeObserver(Notifiable notifiable) {
        for (MyObservable observable : observables.values()) {
            if (observable != null) {
                observable.deleteObserver(notifiable);
            }
        }
    }

    /**
     * Delivery is always asynchronous, even when called on the main thread. The observer list is
     * copied only when the task runs, so an observer added after the post but before the run still
     * receives the notification.
     */
    public void postNotification(final Object notificationPoster, final NotificationID id, final Object notificationInfo) {
        final MyObservable observable;
        if ((observable = observables.get(id)) != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    observable.notifyObservers(new Notification(notificationPoster, id, notificationInfo));
                }
            });
        }
    }

    /**
     * Keeps its own observer list and notifies on every call, with no changed flag.
     */
    protected class MyObservable {
        List<Notifiable> observers;

        public MyObservable() {
            observers = new ArrayList<>();
        }

        /**
         * Null is rejected; an observer already present by equals is not added again.
         */
        public void addObserver(Notifiable observer) {
            if (observer == null) {
                throw new NullPointerException("observer == null");
            }

            synchronized (this) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            }
        }

        public int countObservers() {
            return observers.size();
        }

        public synchronized void deleteObserver(Notifiable observer) {
            observers.remove(observer);
        }

        public synchronized void deleteObservers() {
            observers.clear();
        }

        /**
         * The list is copied under the lock and observers are called outside it, so an observer
         * may add or remove observers, itself included, without affecting the current round.
         */
        public void notifyObservers(Notification notification) {
            Notifiable[] arrays;
            int size = 0;
            synchronized (this) {
                size = observers.size();
                arrays = new Notifiable[size];
                observers.toArray(arrays);
            }

            for (int i = 0; i < size; i++) {
                arrays[i].onNotification(notification);
            }
        }
    }
}

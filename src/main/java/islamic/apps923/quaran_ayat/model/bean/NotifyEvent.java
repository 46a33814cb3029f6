/*
 * Carries an event type string and up to four untyped payload objects. Each constructor fills the
 * slots in order from the first and leaves the rest null. Every field also has a setter, so an
 * event can be changed after it is built. Receivers must cast payloads back to the types the
 * sender used.
 */
package islamic.apps923.quaran_ayat.model.bean;

public class NotifyEvent
{
    private String eventType;
    /**
     * Typed as Object, so nothing checks what a sender stores; a wrong cast on the receiving side
     * fails at run time with ClassCastException.
     */
    private Object first_custom_object;
    private Object second_custom_object;
    private Object third_custom_object;
    private Object forth_custom_object;

    /**
     * With only the type given, all four slots stay null.
     */
    public NotifyEvent(String eventType)
    {
        this.eventType = eventType;
    }

    public String getEventType()
    {
        return eventType;
    }

    public Object getFirst_custom_object()
    {
        return first_custom_object;
    }

    public Object getForth_custom_object()
    {
        return forth_custom_object;
    }

    public Object getSecond_custom_object()
    {
        return second_custom_object;
    }

    public Object getThird_custom_object()
    {
        return third_custom_object;
    }
    public void setEventType(String eventType)
    {
        this.eventType = eventType;
    }
    public void setFirst_custom_object(Object first_custom_object)
    {
        this.first_custom_object = first_custom_object;
    }
    public void setForth_custom_object(Object forth_custom_object)
    {
        this.forth_custom_object = forth_custom_object;
    }
    public void setSecond_custom_object(Object second_custom_object)
    {
        this.second_custom_object = second_custom_object;
    }

    public void setThird_custom_object(Object third_custom_object)
    {
        this.third_custom_object = third_custom_object;
    }

    /**
     * No constructor fills a later slot without the earlier ones; to set only the third, build
     * with fewer and call its setter.
     */
    public NotifyEvent(String eventType,Object first_custom_object)
    {
        this.eventType = eventType;
        this.first_custom_object = first_custom_object;
    }
    public NotifyEvent(String eventType,Object first_custom_object,Object second_custom_object)
    {
        this.eventType = eventType;
        this.first_custom_object = first_custom_object;
        this.second_custom_object = second_custom_object;
    }
    public NotifyEvent(String eventType,Object first_custom_object,Object second_custom_object,Object third_custom_object)
    {
        this.eventType = eventType;
        this.first_custom_object = first_custom_object;
        this.second_custom_object = second_custom_object;
        this.third_custom_object = third_custom_object;
    }

    public NotifyEvent(String eventType,Object first_custom_object,Object second_custom_object,Object third_custom_object, Object forth_custom_object)
    {
        this.eventType = eventType;
        this.first_custom_object = first_custom_object;
        this.second_custom_object = second_custom_object;
        this.third_custom_object = third_custom_object;
        this.forth_custom_object = forth_custom_object;
    }
}

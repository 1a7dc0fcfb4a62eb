package event;

/** A message delivered to a listener. */
public interface Message {
}

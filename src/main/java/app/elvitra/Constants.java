package app.elvitra;

final class Constants
{
}

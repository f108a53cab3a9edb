package online.torrario.next
